package com.dralanor.scratch.core.event;

/**
 * The subscription group under the name some screens use.
 */
public class SubscriptionManager extends SubscriptionGroup {
}
