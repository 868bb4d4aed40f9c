package com.brisarel.app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import androidx.compose.ui.semantics.SemanticsNode;
import androidx.lifecycle.ViewModelProvider;

import com.brisarel.app.ComposeScreen;
import com.brisarel.app.composeui.FlagState;
import com.brisarel.app.notification.Level;
import com.brisarel.app.notification.NotifyTarget;
import com.brisarel.app.prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsNtfActivityTest {

    private static OptionsNtfActivity start() {
        return Robolectric.buildActivity(OptionsNtfActivity.class).setup().get();
    }

    private static FlagState state(OptionsNtfActivity activity) {
        return new ViewModelProvider(activity).get(OptionsViewModel.class).getUiState();
    }

    @Test
    public void eachSwitchTurnsItsKindOffUnderTheKeyTheNotificationsRead() {
        // From the top: junk reminders, app manager, app install alerts
        String[] keys = {
                NotifyTarget.Foreground.INSTANCE.getText(),
                NotifyTarget.Background.INSTANCE.getText(),
                new NotifyTarget.Payload(Level.Low.INSTANCE, null).getText(),
        };
        OptionsNtfActivity activity = start();
        ComposeScreen screen = new ComposeScreen(activity);
        List<SemanticsNode> switches = screen.imageButtons();
        assertEquals(3, switches.size());

        for (int i = 0; i < 3; i++) {
            screen.click(screen.imageButtons().get(i));
            assertFalse(Preferences.getBoolean(keys[i], true));
        }
    }

    @Test
    public void switchesKeepTheirStateAcrossARestart() {
        OptionsNtfActivity activity = start();
        ComposeScreen screen = new ComposeScreen(activity);
        for (int i = 0; i < 3; i++) {
            screen.click(screen.imageButtons().get(i));
        }
        assertEquals(new FlagState(false, false, false), state(activity));

        assertEquals(new FlagState(false, false, false), state(start()));
    }
}
