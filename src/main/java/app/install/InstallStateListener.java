package app.install;

import com.google.android.play.core.listener.StateUpdatedListener;

import com.google.android.play.core.install.InstallState;

/**
 * Provides status updates about download and installation progress.
 */
public interface InstallStateListener extends StateUpdatedListener<InstallState> {}
