package unnamed;

/**
 * A flag that is raised by {@link #signal()} and cleared by {@link #consume()}.
 */
public class SignalFlag {

  public final Clock clock;
  public boolean flag;

  public SignalFlag() {

    this.clock = Clock.DEFAULT;
  }

  /**
   * Clears the signal flag.
   *
   * @return Whether the signal flag was raised.
   */
  public synchronized boolean consume() {
    boolean wasRaised = flag;
    // Always clears, whether or not the flag was raised.
    flag = false;
    return wasRaised;
  }

  /**
   * Raises the flag and wakes up waiting threads. The flag remains raised until it is consumed.
   *
   * @return Whether the flag was raised by this call. If the flag is already raised, this call
   *     is a no-op and {@code false} is returned.
   */
  public synchronized boolean signal() {
    if (flag) {
      return false;
    }
    flag = true;
    // Waiters wake only on the change to raised; a repeated signal wakes nobody.
    notifyAll();
    return true;
  }
}
