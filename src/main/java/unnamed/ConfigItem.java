/*
 * Holds one configuration entry, made of a status, a title, a mode and an enabled flag, with no
 * logic of its own.
 */
package unnamed;

import java.io.Serializable;

public class ConfigItem implements Serializable {
    private int status;
    /**
     * Only a setter exists, so the title can be written but not read back through this class.
     */
    private String title;
    private int mode;
    /**
     * New items start disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
