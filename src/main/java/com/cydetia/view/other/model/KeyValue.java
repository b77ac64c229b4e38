/*
 * A mutable pair whose two fields are public and may hold null.
 */
package com.cydetia.view.other.model;

public class KeyValue<K, V> {

	public K key;
	public V value;

	public KeyValue(K key, V value) {
		this.key = key;
		this.value = value;
	}
}
