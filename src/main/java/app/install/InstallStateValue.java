/*
 * Immutable InstallState holding install status, download progress, error code and package name,
 * with value-based equality against any InstallState.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateValue extends InstallState {

    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    public InstallStateValue(
            int installStatus, long bytesDownloaded, long totalBytesToDownload,
            int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;

        // The check runs after the other fields are set, but a null name still aborts
        // construction. That lets equals and hashCode call packageName methods without a null
        // check.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    final public long bytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    final public int installErrorCode() {
        return installErrorCode;
    }

    @Override
    final public int installStatus() {
        return installStatus;
    }

    @Override
    final public String packageName() {
        return packageName;
    }

    @Override
    final public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    @Override
    final public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors, so another InstallState implementation with the same
        // five values counts as equal to this one.
        if (o instanceof InstallState) {
            InstallState that = (InstallState) o;
            return this.installStatus == that.installStatus()
                    && this.bytesDownloaded == that.bytesDownloaded()
                    && this.totalBytesToDownload == that.totalBytesToDownload()
                    && this.installErrorCode == that.installErrorCode()
                    && this.packageName.equals(that.packageName());
        }
        return false;
    }

    @Override
    final public int hashCode() {
        // Folds the five fields in declaration order, multiplying by 1000003 before each XOR. Each
        // long becomes an int by XORing its high and low halves, so 4294967301 (2^32 + 5)
        // contributes 1 ^ 5 = 4.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= installStatus;
        h$ *= 1000003;
        h$ ^= (int) ((bytesDownloaded >>> 32) ^ bytesDownloaded);
        h$ *= 1000003;
        h$ ^= (int) ((totalBytesToDownload >>> 32) ^ totalBytesToDownload);
        h$ *= 1000003;
        h$ ^= installErrorCode;
        h$ *= 1000003;
        h$ ^= packageName.hashCode();
        return h$;
    }

    @Override
    final public String toString() {
        // The text names the base type InstallState and lists the fields in declaration order.
        return "InstallState{"
                + "installStatus=" + installStatus + ", "
                + "bytesDownloaded=" + bytesDownloaded + ", "
                + "totalBytesToDownload=" + totalBytesToDownload + ", "
                + "installErrorCode=" + installErrorCode + ", "
                + "packageName=" + packageName
                + "}";
    }

}
