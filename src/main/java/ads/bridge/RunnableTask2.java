/*
 * Runs the wrapped PostHandlerTask directly when this task is executed.
 */
package ads.bridge;

public final class RunnableTask2 extends BaseTask {
    public final PostHandlerTask runnable;

    public RunnableTask2(PostHandlerTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
