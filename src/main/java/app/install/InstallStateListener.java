package app.install;

import app.listeners.StateListener;

import com.google.android.play.core.install.InstallState;

/**
 * Provides status updates about download and installation progress.
 */
public interface InstallStateListener extends StateListener<InstallState> {}
