/*
 * Background task whose run only hands a PostTaskCallback wrapping itself to
 * MainThreadPoster.execute.
 */
package ads.bridge;

public final class PostTask extends BaseTask
{
    public final TaskSource source;

    public PostTask(TaskSource source)
    {
        this.source = source;
    }

    @Override
    public final void run()
    {
        MainThreadPoster.execute(new PostTaskCallback(this));
    }
}
