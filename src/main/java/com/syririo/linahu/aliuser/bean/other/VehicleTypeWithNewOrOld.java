/*
 * Immutable option pairing an int type code with its display name. The constructor takes the code
 * first, and neither value can change later.
 */
package com.syririo.linahu.aliuser.bean.other;

/**
 * New-or-used filter option; type is the code sent to the server.
 */
public class VehicleTypeWithNewOrOld {

    private int type;
    private String typeName;

    public VehicleTypeWithNewOrOld(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
