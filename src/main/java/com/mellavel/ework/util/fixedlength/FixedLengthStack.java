package com.mellavel.ework.util.fixedlength;

import java.util.Arrays;

/**
 * 固定长度的栈
 */
public class FixedLengthStack<E> implements IFixedLengthStack<E> {

    /**
     * Ring buffer: mIndex is the newest slot and mStartIndex the oldest, both -1 when empty.
     */
    public E[] mData;
    public int mIndex = -1;
    public int mStartIndex = -1;
    public int mCount;

    public FixedLengthStack(int count) {
        if (count < 1)
            throw new IllegalArgumentException("mCount must > 0");
        this.mCount = count;
        this.makeEmptyData(count);
    }

    public final void makeEmptyData(int count) {
        this.mData = (E[]) new Object[count];
    }

    /**
     * 塞入数据
     */
    @Override
    public void push(E e) {
        // Once the buffer is full, the next push overwrites the oldest element.
        int nextIndex = this.nextIndex(mIndex);
        mData[nextIndex] = e;
        this.moveBeginIndex(nextIndex);
        this.mIndex = nextIndex;
    }

    public final void moveBeginIndex(int nextIndex) {
        if (mStartIndex == -1) {
            mStartIndex = 0;
        } else if (mStartIndex == 0) {
            // Start first leaves 0 when the write wraps from the last slot back to 0, for example
            // with mCount 3 after the fourth push; with mCount 1 it stays at 0.
            boolean wrapsToStart = (mIndex == mCount - 1) && (nextIndex == 0);
            if (wrapsToStart) {
                mStartIndex = this.nextIndex(0);
            }
        } else if (nextIndex == mStartIndex) {
            // Only a push into a full buffer overwrites the oldest element; the oldest then sits
            // just after the newest one, wrapping to 0 past the end.
            if (nextIndex + 1 < mCount) {
                mStartIndex = nextIndex + 1;
            } else {
                this.mStartIndex = 0;
            }
        }
    }

    /**
     * 取出数据并向前挪一位
     */
    @Override
    public E pop() {
        if (isEmpty()) {
            return null;
        }
        E e = mData[this.mIndex];
        mData[this.mIndex] = null;
        // Never moves mStartIndex except when the stack becomes empty, so the size shrinks by
        // lowering mIndex only.
        preIndex();
        return e;
    }

    /**
     * 向前挪一位
     */
    public final void preIndex() {
        int preIndex = this.mIndex - 1;
        int size = this.size();
        if (size > 1) {
            if (preIndex < 0) {
                preIndex = this.mCount - 1;
            }
        } else if (size == 1) {
            preIndex = -1;
            this.mStartIndex = -1;
        } else if (size == 0) {
            preIndex = -1;
        }
        this.mIndex = preIndex;
    }

    @Override
    public boolean isEmpty() {
        return size() < 1;
    }

    /**
     * 获取上一次进栈的数据，但是本次不出栈
     */
    public E getLast() {
        if (isEmpty()) {
            return null;
        }
        return this.mData[this.mIndex];
    }

    /**
     * 正确的计算当前长度的算法
     * 当前长度，是从数据开始位置到最后一条的长度
     */
    @Override
    public int size() {
        int size = 0;
        if (mStartIndex == -1) {
            size = 0;
        } else if (mStartIndex == 0) {
            size = mIndex + 1;
        } else if ((mStartIndex - 1) == mIndex) {
            size = mCount;
        } else if (mIndex > mStartIndex) {
            size = mIndex - mStartIndex + 1;
        } else if (mIndex == mStartIndex) {
            size = 1;
        } else {
            // Wrapped case: slots from start to the end plus slots 0 through mIndex.
            size = mIndex + 1 + (mCount - mStartIndex);
        }
        return size;
    }

    /**
     * @param index 0~mCount-1
     */
    @Override
    public E get(int index) {
        // Only indexes past the capacity are rejected; a negative index, or one past size but
        // under capacity, still reads a slot.
        if (index >= mCount) {
            throw new IllegalArgumentException("max is--" + mCount + "--index is-->" + index);
        }
        return this.mData[this.getRawIndex(index)];
    }

    public final int getRawIndex(int index) {
        //不存在环形，不存在位移
        if (this.mStartIndex <= 0) {
            return index;
        }
        boolean lastEdit = this.mIndex == mCount - 1;
        //不存在数据位移
        if (lastEdit) {
            return mStartIndex + index;
        }
        // Maps the logical index onto physical slots beginning at the oldest one, mStartIndex,
        // for example mCount 5 and mStartIndex 2 make index 0 map to slot 2 and index 3 to slot 0.
        int rightIndex = mStartIndex + index;
        if (rightIndex < mCount) {
            return rightIndex;
        } else {
            return rightIndex - mCount;
        }
    }

    /**
     * 返回该索引处下一个有用的值
     */
    public final int nextIndex(int currIndex) {
        // An empty stack starts writing at slot 0.
        if (currIndex == -1) {
            return 0;
        }
        int index = currIndex;
        if (index < mCount - 1) {
            index += 1;
        } else {
            index = 0;
        }
        return index;
    }

    @Override
    public String toString() {
        return "FixedLengthStack{" +
                "mData=" + Arrays.toString(mData) +
                "--Size-->" + size() +
                "--mIndex-->" + mIndex +
                "--mStartIndex-->" + mStartIndex +
                '}';
    }

}
