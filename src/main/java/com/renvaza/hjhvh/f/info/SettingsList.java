/*
 * Keeps an ordered list of settings-style entries, each holding an id, a type, a title, a
 * subtitle, six fixed flags and a mutable checked state. add takes every field, while addItem and
 * addAction fill type 1 or type 4 with all flags false. clear empties the list. Vehicle rows reuse
 * the six flags for vehicle state, which is read back through the second set of getters.
 */
package com.renvaza.hjhvh.f.info;

import java.util.ArrayList;
import java.util.List;

public class SettingsList {
    public List<SettingsEntry> entries = new ArrayList<>();

    private void addEntry(SettingsEntry entry) {
        entries.add(entry);
    }

    public void clear() {
        entries.clear();
    }

    /**
     * Ids come from the caller and are not checked for duplicates. The six flags are stored in the
     * order given here.
     */
    public void add(String id, int type, String title, String subtitle,
                    boolean hasIcon, boolean hasArrow, boolean hasDivider,
                    boolean hasSwitch, boolean hasBadge, boolean hasSubtitle) {
        SettingsEntry entry = new SettingsEntry(id, type, title, subtitle, hasIcon, hasArrow, hasDivider, hasSwitch, hasBadge, hasSubtitle);
        addEntry(entry);
    }

    // entry type 1: plain item
    public void addItem(String id, String title) {
        // Plain items carry no subtitle, and every flag is false.
        SettingsEntry entry = new SettingsEntry(id, 1, title, null, false, false, false, false, false, false);
        addEntry(entry);
    }

    // entry type 4: action with subtitle
    public void addAction(String id, String title, String subtitle) {
        // The subtitle text is stored, but hasSubtitle stays false, since that flag is set only
        // through add.
        SettingsEntry entry = new SettingsEntry(id, 4, title, subtitle, false, false, false, false, false, false);
        addEntry(entry);
    }

    public static class SettingsEntry {
        public final String id;
        public final int type;

        public final String title;
        public final String subtitle;

        private final boolean hasIcon;
        private final boolean hasArrow;
        private final boolean hasDivider;
        private final boolean hasSwitch;
        private final boolean hasBadge;
        private final boolean hasSubtitle;

        /**
         * Not set by the constructor, so every entry starts unchecked until setChecked is called.
         */
        private boolean checked;

        public SettingsEntry(String id, int type, String title, String subtitle,
                             boolean hasIcon, boolean hasArrow, boolean hasDivider,
                             boolean hasSwitch, boolean hasBadge, boolean hasSubtitle) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;

            this.hasIcon = hasIcon;
            this.hasArrow = hasArrow;
            this.hasDivider = hasDivider;
            this.hasSwitch = hasSwitch;
            this.hasBadge = hasBadge;
            this.hasSubtitle = hasSubtitle;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean hasBadge() {
            return hasBadge;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean hasSwitch() {
            return hasSwitch;
        }

        public boolean hasDivider() {
            return hasDivider;
        }

        public boolean hasIcon() {
            return hasIcon;
        }

        public boolean hasArrow() {
            return hasArrow;
        }

        public boolean hasSubtitle() {
            return hasSubtitle;
        }

        /*
         * Vehicle rows (types 2 and 3) carry the vehicle's state in the six flags, in the order
         * the callers of add pass them: isNoFault, isCarOn, isGpsOn, isGprsOn, isAlarmed, isValid.
         * The getters below carry the names of VehiclesStateInfo.getIcon's parameters, and
         * MachineListAdapter hands them to it in that order.
         */

        /** Not faulty. */
        public boolean isNormal() {
            // Each of these six getters returns one of the flags above under another name,
            // following the argument order. For example, isNormal reads the flag passed first, the
            // one stored as hasIcon.
            return hasIcon;
        }

        /** Valid signal. */
        public boolean isValid() {
            return hasSubtitle;
        }

        /** GPS working. */
        public boolean isGPSNormal() {
            return hasDivider;
        }

        /** Started. */
        public boolean isOpen() {
            return hasArrow;
        }

        /** Alarmed or rented. */
        public boolean isBusy() {
            return hasBadge;
        }

        /** GPRS online. */
        public boolean isGPRSOnline() {
            return hasSwitch;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
