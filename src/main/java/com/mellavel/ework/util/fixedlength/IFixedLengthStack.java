/*
 * Contract for a bounded stack: push, pop, emptiness check, size and indexed get.
 */
package com.mellavel.ework.util.fixedlength;

public interface IFixedLengthStack<E> {
    void push(E e);

    E pop();

    boolean isEmpty();

    int size();

    E get(int index);
}
