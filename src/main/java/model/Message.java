package model;

/**
 * Superclass of BaseInfo; the beans use none of its members.
 */
public class Message {
}
