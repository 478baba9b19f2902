/*
 * Immutable holder for one bank's id, name, enquiry number, customer number and image, each set
 * once by the constructor. Unlike PlaceItem's int drawable id, image is kept as a String, and the
 * getters return each value unchanged.
 */
package com.brivono.aroundplace.tracker.callinfo;

/**
 * One row of the bank table, in its column order.
 */
public class BankRecord {
    private final String id;
    private final String bankName;
    private final String enquiry;
    private final String customer;
    private final String image;

    public BankRecord(String id, String bankName, String enquiry, String customer, String image) {
        this.id = id;
        this.bankName = bankName;
        this.enquiry = enquiry;
        this.customer = customer;
        this.image = image;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEnquiry() {
        return enquiry;
    }

    public String getCustomer() {
        return customer;
    }

    public String getImage() {
        return image;
    }
}
