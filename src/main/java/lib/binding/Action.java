/*
 * A no-argument, no-result callback that ClickCommand.execute runs.
 */
package lib.binding;

/**
 * What a click command does when its view is clicked.
 */
public interface Action {
    void call();
}
