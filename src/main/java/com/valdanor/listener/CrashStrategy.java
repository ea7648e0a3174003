package com.valdanor.listener;

import java.util.List;

public interface CrashStrategy {
    /**
     * True when a crash with these stack lines is not to be saved.
     */
    boolean isFiltered(List<String> crashStacks);

    /**
     * Crashes of this type saved so far (1 is a java crash).
     */
    int getCount(int crashType);

    /**
     * Time of the last saved crash of this type, 0 when there is none.
     */
    long getLastTime(int crashType);
}
