package d.g.a.b;

import com.xwdz.download.core.e_2;

/**
 * Stand-in for QuietDownloader's DataUpdatedWatcher (xwdz; the obfuscated com.xwdz.download.notify
 * .DataUpdatedWatcher), which no registry serves: told on the main thread of every change of an entry's status
 * or size.
 */
public abstract class a {
    public abstract void notifyUpdate(e_2 entry);
}
