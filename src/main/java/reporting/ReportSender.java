package reporting;

import com.google.firebase.crashlytics.internal.common.j_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import storage.SettingsProvider;

/**
 * Holds two buffers and hands a task to the background worker when the second buffer changes.
 */
public final class ReportSender {
  /**
   * Only the sending buffer is ever updated by enqueueReport in this class.
   */
  public final SendQueue pendingQueue = new SendQueue(false);
  public final SendQueue sendingQueue = new SendQueue(true);
  public final NewsViewAction sendQueue;
  public final j_2 callback;
  public final AtomicMarkableReference<String> currentReport =
      new AtomicMarkableReference<String>(null, false);
  public String sessionId;

  public final class SendQueue {
    public final boolean isSending;
    public final AtomicMarkableReference<NewUserRewardState> buffer;
    public final AtomicReference<Callable<Void>> task = new AtomicReference<Callable<Void>>(null);

    public SendQueue(boolean isSending) {
      this.isSending = isSending;
      NewUserRewardState secques = new NewUserRewardState(isSending ? 8192 : 1024);
      this.buffer = new AtomicMarkableReference<NewUserRewardState>(secques, false);
    }
  }

  /**
   * Creates a ReportSender.
   *
   * @param sessionId Session ID this instance belongs to.
   * @param sendQueue Storage handed to the backing store.
   * @param callback Worker that receives the queued task.
   */
  public ReportSender(
      String sessionId,
      SettingsProvider sendQueue,
      j_2 callback) {
    this.sessionId = sessionId;
    this.sendQueue = new NewsViewAction(sendQueue);
    this.callback = callback;
  }

  /**
   * Stores the value in the sending buffer and, if it changed, submits a task for it.
   *
   * @param report The value to store.
   */
  public void enqueueReport(final String report) {
    // Update and marking share the sendingQueue lock, so no other enqueueReport caller sees a
    // changed buffer that is still unmarked.
    synchronized (sendingQueue) {
      // An update that reports no change returns early, with no mark and no task.
      if (!sendingQueue.buffer.getReference().update(report)) {
        return;
      }
      sendingQueue.buffer.set(sendingQueue.buffer.getReference(), true);
    }
    // Built outside the lock; callers that lose the race below drop theirs unsubmitted.
    Callable<Void> task = new GoogleAuth(sendingQueue);
    AtomicReference<Callable<Void>> sendQueue = sendingQueue.task;
    // Only the caller that installs the task submits it.
    while (!sendQueue.compareAndSet(null, task)) {
      // A task is already installed, so this caller leaves submission to it. The loop repeats only
      // if the slot was emptied again between the two reads.
      if (sendQueue.get() != null) {
        return;
      }
    }
    callback.a(task);
  }
}
