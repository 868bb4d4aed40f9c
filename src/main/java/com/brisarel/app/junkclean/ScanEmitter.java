/*
 * Turns each scanner event into a Result written to the repo's state. On found events it runs
 * buildGroups first, so subscribers receive ready-made selectable groups.
 */
package com.brisarel.app.junkclean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import com.brisarel.app.result.Result;
import com.brisarel.app.scan.ScanEvent;
import com.brisarel.app.storage.Group;

import java.util.List;

public final class ScanEmitter implements FlowCollector<ScanEvent<Group>> {
        public final JunkCleanRepo repo;

        public ScanEmitter(JunkCleanRepo repo) {
            this.repo = repo;
        }

        @Override
        public final Object emit(ScanEvent<Group> event, Continuation<? super Unit> completion) {
            // An Ignored event, or any event type not tested here, leaves the current state
            // unchanged.
            if (event instanceof ScanEvent.Started) {
                JunkCleanRepo.getState(this.repo).setValue(Result.Companion.loading());
            } else if (event instanceof ScanEvent.Found) {
                // The conversion runs on the collecting coroutine's IO thread. A conversion that
                // fails arrives as a success value holding an empty list, not as an error.
                List list = JunkCleanRepo.toGroups(this.repo, ((ScanEvent.Found) event).getValue());
                JunkCleanRepo.getState(this.repo).setValue(Result.Companion.success(list));
            } else if (event instanceof ScanEvent.Failed) {
                JunkCleanRepo.getState(this.repo).setValue(Result.Companion.error(((ScanEvent.Failed) event).getError()));
            } else if (event instanceof ScanEvent.Ignored) {
                // no-op
            } else if (event instanceof ScanEvent.Progressed) {
                JunkCleanRepo.getState(this.repo).setValue(Result.Companion.progress(((ScanEvent.Progressed) event).getProgress()));
            } else if (event instanceof ScanEvent.Finished) {
                MutableStateFlow<Result<SelectableGroup>> stateFlow = JunkCleanRepo.getState(this.repo);
                Result finished = Result.Companion.finished();
                stateFlow.setValue(finished);
            }

            // Never suspends: every branch finishes synchronously before Unit is returned.
            return Unit.INSTANCE;
        }
    }
