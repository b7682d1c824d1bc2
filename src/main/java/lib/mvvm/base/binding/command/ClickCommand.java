/*
 * Holds one Action fixed at construction, and each execute call runs it once, synchronously, on
 * the caller's thread.
 */
package lib.mvvm.base.binding.command;

import lib.binding.Action;

/**
 * A view model's click command: layouts bind it to a view through JsonUtils.bindClickCommand, and
 * a click runs its action.
 */
public class ClickCommand<T> {
    private final Action action;

    public ClickCommand(Action action) {
        this.action = action;
    }

    public void execute() {
        action.call();
    }
}
