/*
 * Keeps one n_2 for each support FragmentManager, adds it under a caller's tag, and uses a
 * main-looper Handler to drop cache entries later. Method a looks the tag up in the manager first
 * and then in map d. Only when both miss does it remove old n_2 fragments whose tag is null or
 * contains ".tag.notOnly.", create a new n_2, cache it, add it in a transaction and post message
 * 2. handleMessage clears one entry by message code: 1 for c, 2 for d, 3 for e, 4 for f.
 */
package com.gyf.immersionbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class m_2 implements Handler.Callback {

    public final String a = f_2.class.getName().concat(".");

    public final HashMap<android.app.FragmentManager, l_2> c = new HashMap<>();
    public final HashMap<FragmentManager, n_2> d = new HashMap<>();

    public final HashMap<String, Object> e = new HashMap<>();

    public final HashMap<String, String> f = new HashMap<>();
    /**
     * Bound to the main looper, so every removal in handleMessage runs on the main thread after
     * the posting call has returned.
     */
    public final Handler b = new Handler(Looper.getMainLooper(), this);

    public static final class a_2 {
        /**
         * Single shared instance, created when the holder class a_2 is first loaded.
         */
        public static final m_2 a = new m_2();
    }

    /**
     * 通过传入的FragmentManager获取一个对应的n_2对象
     *
     * @param fragmentManager 要添加Fragment的FragmentManager
     * @param tag             当前Fragment的tag
     * @return n_2
     */
    public final n_2 a(FragmentManager fragmentManager, String tag) {
        HashMap<FragmentManager, n_2> fragmentsByManager = this.d;
        boolean waitReset = false;
        // 如果当前管理器里没有该tag的Fragment时，就加入一个
        n_2 currentFragment = (n_2) fragmentManager.C(tag);
        if (currentFragment == null) {
            // If the tag lookup misses, the instance cached for this manager is reused, so
            // repeated calls before message 2 is handled do not add a second fragment.
            currentFragment = fragmentsByManager.get(fragmentManager);
            if (currentFragment == null) {
                // 移除没有tag或tag带有".tag.notOnly."的旧Fragment
                for (Fragment fragment : fragmentManager.c.f()) {
                    if (fragment instanceof n_2) {
                        String fragmentTag = fragment.getTag();
                        if (fragmentTag == null) {
                            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
                            transaction.j(fragment);
                            transaction.g();
                        } else if (fragmentTag.contains(".tag.notOnly.")) {
                            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
                            transaction.j(fragment);
                            transaction.g();
                        }
                    }
                }
                currentFragment = new n_2();
                fragmentsByManager.put(fragmentManager, currentFragment);
                waitReset = true;
            }
        }
        // 提交新加入的Fragment
        if (waitReset) {
            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
            transaction.c(0, currentFragment, tag, 1);
            transaction.g();
            // Removing the cache entry is queued rather than done here, so map d keeps covering
            // tag lookups until this message is handled.
            b.obtainMessage(2, fragmentManager).sendToTarget();
        }
        return currentFragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            // 移除collections里保存的对应Fragment
            case 1:
                android.app.FragmentManager fragmentManager = (android.app.FragmentManager) msg.obj;
                c.remove(fragmentManager);
                break;
            // 移除collections里保存的对应Fragment
            case 2:
                FragmentManager supportFragmentManager = (FragmentManager) msg.obj;
                d.remove(supportFragmentManager);
                break;
            // 移除collections里保存的对应tag
            case 3:
                String tag = (String) msg.obj;
                e.remove(tag);
                break;
            // 移除collections里保存的对应tag
            case 4:
                String name = (String) msg.obj;
                f.remove(name);
                break;
            // Returning false for other codes lets the Handler fall back to its own handleMessage.
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
