/*
 * Numbers the three SIM migration directions; getValue is package-private, so only classes in this
 * package can read the id.
 */
package com.dalnevan.uae.model.enums;

public enum SimMigrationType {
    PHYSICAL_TO_EMBEDDED(1),
    EMBEDDED_TO_NEW_DEVICE(2),
    EMBEDDED_TO_PHYSICAL(3);

    private final int id;

    private SimMigrationType(int id) {

        this.id = id;
    }

    int getValue() {
        return this.id;
    }
}
