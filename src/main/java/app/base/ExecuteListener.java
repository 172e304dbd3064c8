package app.base;

/**
 * Given to an interceptor that takes a share over: calling it lets the share go on.
 */
public interface ExecuteListener {

    void continueExecute();
}
