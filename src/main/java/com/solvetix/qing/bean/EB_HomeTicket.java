/*
 * The constructor sets all three values together, and all three stay public and writable
 * afterwards. ticket holds a HomeTicketBean, which has no fields of its own.
 */
package com.solvetix.qing.bean;

/**
 * EventBus event posted after signing in again: a type, a "yyyy-MM-dd" date and its ticket.
 */
public class EB_HomeTicket {
    public int type;
    public String date;
    public HomeTicketBean ticket;

    public EB_HomeTicket(int type, String date, HomeTicketBean ticket) {
        this.type = type;
        this.date = date;
        this.ticket = ticket;
    }
}
