/*
 * Holds an identification record, read-only: audit state and refusal reason, a juridical-person
 * flag as an int, an authorization image string and a list of EmergencyContact.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

/**
 * Sign-order identification on file; Id 0 means none.
 */
public class SignOrderIdentity {

    private int Id;
    private int audit_state;
    private String refuse_reason;
    /**
     * An int, not a boolean.
     */
    private int is_juridical_person;
    private String authorization_image;
    /**
     * The getter returns the stored list itself.
     */
    private List<EmergencyContact> emergency_contacts;

    public int getId() {
        return Id;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public int getIs_juridical_person() {
        return is_juridical_person;
    }

    public String getAuthorization_image() {
        return authorization_image;
    }

    public List<EmergencyContact> getEmergency_contacts() {
        return emergency_contacts;
    }
}
