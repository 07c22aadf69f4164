package com.welsalia.base.widget.itab.fixedlength;

import java.util.Arrays;

/**
 * Ring buffer that keeps at most mCount items; once full, each push overwrites the oldest. mIndex
 * is the newest slot and mStartIndex the oldest, both -1 when never filled.
 */
public class FixedLengthStack<E> implements IFixedLengthStack<E> {

    public int mCount;
    public E[] mData;
    public int mIndex = -1;
    public int mStartIndex = -1;

    public FixedLengthStack(int count) {
        if (count < 1) {
            // A zero-length array would make nextIndex and size meaningless, so capacity must be
            // at least one.
            throw new IllegalArgumentException("mCount must > 0");
        }
        mCount = count;
        makeEmptyData(count);
    }

    public final void makeEmptyData(int count) {
        mData = (E[]) new Object[count];
    }

    @Override
    public void push(E e) {
        int index = nextIndex(mIndex);
        mData[index] = e;
        // Must run before mIndex is updated, because moveBeginIndex compares the old mIndex with
        // the new slot to detect wrap-around.
        moveBeginIndex(index);
        mIndex = index;
    }

    /**
     * While mStartIndex is 0 the start only moves on the first wrap (old mIndex at mCount - 1, new
     * at 0). After that it moves only when the new top lands on the start, that is when the buffer
     * was full, to the slot just after the new top, for example mCount 3 and top 1 gives start 2.
     */
    public final void moveBeginIndex(int index) {
        if (mStartIndex == -1) {
            mStartIndex = 0;

        } else if (mStartIndex == 0) {
            boolean moveBegin = mIndex == mCount - 1 && index == 0;
            if (moveBegin) {
                mStartIndex = 1 % mCount;
            }

        } else if (index == mStartIndex) {
            int beginIndex = index + 1;
            if (beginIndex < mCount) {
                mStartIndex = beginIndex;
            } else {
                mStartIndex = 0;
            }
        }

    }

    @Override
    public E pop() {
        if (isEmpty()) {
            return null;

        } else {
            E data = mData[mIndex];
            mData[mIndex] = null;
            // Reads size() before mIndex moves, so the count still includes the item just cleared.
            preIndex();
            return data;
        }
    }

    public final void preIndex() {
        int index = mIndex - 1;
        int size = size();
        if (size > 1) {
            if (index < 0) {
                index = mCount - 1;
            }

        } else if (size == 1) {
            // Popping the last item resets mStartIndex as well, so the next push starts again from
            // slot 0.
            index = -1;
            mStartIndex = -1;

        } else if (size == 0) {
            index = -1;
        }
        mIndex = index;
    }

    @Override
    public boolean isEmpty() {
        return size() < 1;
    }

    public E getLast() {
        if (isEmpty()) {
            return null;
        } else {
            return mData[mIndex];
        }
    }

    @Override
    public int size() {

        // 还没有添加过任何数据
        if (mStartIndex == -1) {
            return 0;

            // 这是从新添加数据，还没到一圈的情况下
        } else if (mStartIndex == 0) {
            // Start is 0, so items fill slots 0 to mIndex, for example mIndex 2 gives 3.
            return mIndex + 1;

            // 已经轮过一圈了
        } else {
            // Top directly behind start means the buffer is full.
            if (mStartIndex - 1 == mIndex) {
                return mCount;
            } else {
                if (mIndex > mStartIndex) {
                    return (mIndex - mStartIndex) + 1;

                } else if (mIndex == mStartIndex) {
                    return 1;

                } else {
                    // Wrapped case, counting start to the end plus 0 to top. For example mCount 5,
                    // start 3, top 1 gives 2 + 2 = 4.
                    int size = mIndex + 1 + (mCount - mStartIndex);
                    return size;
                }
            }
        }
    }

    @Override
    public E get(int index) {
        // Only the upper bound is checked; a negative index is passed on to getRawIndex.
        if (index >= mCount) {
            throw new IllegalArgumentException("max is--" + mCount + "--index is-->" + mIndex);

        } else {
            int rawIndex = getRawIndex(index);
            return mData[rawIndex];
        }
    }

    /**
     * Maps a logical position, with 0 as the oldest, to an array slot, counting from mStartIndex.
     * When the top is the last slot the items run from the start to the end without wrapping.
     */
    public final int getRawIndex(int index) {
        if (mStartIndex <= 0) {
            return index;

        } else {

            // 如果是刚好到末尾
            boolean lastEdit = mIndex == mCount - 1;
            if (lastEdit) {
                return mStartIndex + index;

            } else {
                int startLeft = mStartIndex;
                int startRight = mCount - startLeft;
                // This reduces to mStartIndex + index. For example mCount 5, start 2 and index 2
                // gives slot 4, and index 3 wraps to 3 - 3 = 0.
                int findIndex = (mCount - startRight) + index;
                // 如果从游标起点到数据末端中找到的位置
                if (findIndex < mCount) {
                    return findIndex;
                    // 如果从游标起点到数据末端中没找到
                } else {
                    return index - (mCount - startLeft);
                }
            }
        }
    }

    public final int nextIndex(int currIndex) {
        int indexNew;
        if (currIndex == -1) {
            indexNew = 0;
        } else {
            // 到达最后了，从头来
            if (currIndex < mCount - 1) {
                indexNew = currIndex + 1;
            } else {
                indexNew = 0;
            }
        }
        return indexNew;
    }

    @Override
    public String toString() {
        return "FixedLengthStack{" +
                "mData=" + Arrays.toString(mData) +
                "--Size-->" + size() + "--mIndex-->" + mIndex + "--mStartIndex-->" + mStartIndex +
                '}';
    }

}
