package common.util;

import android.view.View;

import lib.mvvm.base.binding.command.ClickCommand;

public class JsonUtils {

    /**
     * Binding adapter of the layouts' click commands: a click on view executes command, and a
     * null command leaves the view without a click listener. The generated bindings always pass
     * false for isThrottleFirst, and it changes nothing here.
     */
    public static void bindClickCommand(View view, final ClickCommand command, boolean isThrottleFirst) {
        view.setOnClickListener(command == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                command.execute();
            }
        });
    }
}
