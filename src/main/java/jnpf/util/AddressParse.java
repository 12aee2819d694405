/*
 * Declares a public utility class that has no members yet.
 */
package jnpf.util;

public class AddressParse {
}
