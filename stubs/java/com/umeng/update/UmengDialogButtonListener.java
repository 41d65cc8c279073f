/* Stand-in for the Umeng update service's dialog-button callback. */
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int button);
}
