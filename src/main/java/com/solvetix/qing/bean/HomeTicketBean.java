package com.solvetix.qing.bean;

/**
 * The home ticket carried by EB_HomeTicket.
 */
public class HomeTicketBean {
}
