/*
 * Another empty bean; it has no fields, accessors or behaviour of its own.
 */
package krt.com.zhyc.bean;

public class P10013Bean {
}
