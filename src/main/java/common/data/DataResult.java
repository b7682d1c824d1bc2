/*
 * Two public fields, both null until set; nothing here ensures exactly one of them is set.
 */
package common.data;

/**
 * A result that BaseObserver reads: data when it succeeded, error when it failed.
 */
public class DataResult {
    public Object data;
    public Object error;
}
