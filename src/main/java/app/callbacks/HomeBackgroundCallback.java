/*
 * TTS callback that resets the home screen: it stops the home fragment's loading animation, if one
 * exists, and puts a fixed drawable back on the home background view.
 */
package app.callbacks;

import com.solvetix.qing.databinding.FragmentHomeBinding;
import com.solvetix.qing.ui.MainActivity;

import app.core.TtsManager;

public class HomeBackgroundCallback implements TtsManager.TtsCallback {

    public final MainActivity activity;

    public HomeBackgroundCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshBackground() {
        // With no home fragment yet, the whole refresh is skipped and nothing is retried later.
        if (activity.homeFragment != null) {
            if (activity.homeFragment.loadingAnimation != null) {
                activity.homeFragment.loadingAnimation.stop();
            }
            ((FragmentHomeBinding) activity.homeFragment.binding).homeBackground.setBackground(activity.homeFragment.getResources().getDrawable(2131165400));
        }
    }
}
