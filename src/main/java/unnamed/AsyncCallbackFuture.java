/*
 * Interruptible task that runs an AsyncCallable and then hands either the returned future or the
 * error to a SettableTaskFuture.
 */
package unnamed;

import java.util.Objects;

public final class AsyncCallbackFuture extends InterruptibleTask {

  public final SettableTaskFuture future;
  public final AsyncCallable callable;

  public AsyncCallbackFuture(SettableTaskFuture future, AsyncCallable callable) {
    this.future = future;
    this.callable = Objects.requireNonNull(callable);
  }

  @Override
  public final Object compute() throws Exception {

    AsyncFuture resultFuture = callable.call();
    // A null result is rejected here with a message that names the callable.
    Preconditions.checkNotNull(resultFuture, "AsyncCallable.call returned null instead of a Future. "
            + "Did you mean to return immediateFuture(null)? %s", callable);
    return resultFuture;
  }

  @Override
  public final String pendingToString() {
    return callable.toString();
  }

  @Override
  public final boolean isDone() {
    // Completion is read from the target future, not from this task.
    return future.isDone();
  }

  @Override
  public final void afterDone(Object result, Throwable error) {
    AsyncFuture resultFuture = (AsyncFuture) result;
    // On success, the target future is linked to the returned future rather than set to a plain
    // value.
    if (error == null) {

      future.setFuture(resultFuture);
    } else {
      future.setException(error);
    }
  }
}
