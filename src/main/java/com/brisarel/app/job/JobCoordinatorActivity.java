package com.brisarel.app.job;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisarel.app.anim.AnimationProvider;
import com.brisarel.app.applist.AppListAdapter;
import com.brisarel.app.binding.SettingsBinding;
import com.brisarel.app.media.LottieAnimHelper;
import com.brisarel.app.utils.OptionsHost;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The installed-apps screen: an animation plays while the apps load, then the list shows them with
 * their count; each row's action uninstalls its app. Leaving after the list showed opens the result screen.
 */
@StabilityInferred(parameters = 0)
public final class JobCoordinatorActivity extends AppCompatActivity implements OptionsHost {
    /** This tool's number for the analytics tracker, as ToolMenu checks it. */
    public static final int TOOL_CODE = 26;

    public SettingsBinding binding;
    public JobCoordinatorViewModel viewModel;
    public final AppListAdapter adapter = new AppListAdapter(false);
    public boolean animationBound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.viewModel = new ViewModelProvider(this).get(JobCoordinatorViewModel.class);
        this.binding.toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        this.binding.layoutHeader.button.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        this.binding.layoutContainer.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.layoutContainer.recyclerView.setAdapter(this.adapter);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                leave();
            }
        });
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new CollectStateJob(null));
        this.viewModel.onEvent(JobEvent.Refresh.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Apps uninstalled from the list meanwhile drop out of it.
        this.viewModel.onEvent(JobEvent.StartAnimation.INSTANCE);
    }

    /** Before the list has shown the screen just closes; after it the result screen opens. */
    public final void leave() {
        if (this.viewModel.getState().getValue() instanceof JobState.Loaded) {
            this.viewModel.onEvent(new JobEvent.Launch(this, TOOL_CODE));
        } else {
            this.viewModel.onEvent(JobEvent.Dismiss.INSTANCE);
        }
    }

    public final void render(JobState state) {
        if (state instanceof JobState.Loaded) {
            JobState.Loaded loaded = (JobState.Loaded) state;
            this.binding.progressAnimation.setVisibility(View.GONE);
            this.binding.root.setVisibility(View.VISIBLE);
            this.binding.layoutContainer.headerTitle.setText(loaded.getSummary());
            this.adapter.setList(loaded.getItems());
        } else if (state instanceof JobState.Hidden) {
            finish();
        } else {
            this.binding.root.setVisibility(View.GONE);
            this.binding.progressAnimation.setVisibility(View.VISIBLE);
            playLoadingAnimation();
        }
    }

    /** Loops while the apps load, then plays to its end and shows the list. */
    public final void playLoadingAnimation() {
        if (this.animationBound) {
            return;
        }
        this.animationBound = true;
        LottieAnimHelper.bindAnimation(this.binding.progressAnimation, AnimationProvider.scanningAnimation(),
                repeats -> !this.viewModel.lottieStarted,
                millisLeft -> Unit.INSTANCE,
                () -> Unit.INSTANCE,
                elapsed -> {
                    this.viewModel.onEvent(JobEvent.Share.INSTANCE);
                    return Unit.INSTANCE;
                });
        this.binding.progressAnimation.playAnimation();
    }

    /** Collects the view model's state while the screen is started. */
    private final class CollectStateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private int label;

        CollectStateJob(Continuation<? super CollectStateJob> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new CollectStateJob((Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((CollectStateJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                FlowCollector<JobState> collector = (state, continuation) -> {
                    render(state);
                    return Unit.INSTANCE;
                };
                this.label = 1;
                if (viewModel.getState().collect(collector, this) == suspended) {
                    return suspended;
                }
            } else if (this.label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            } else {
                ResultKt.throwOnFailure(result);
            }
            throw new KotlinNothingValueException();
        }
    }
}
