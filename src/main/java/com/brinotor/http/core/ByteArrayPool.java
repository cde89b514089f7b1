package com.brinotor.http.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * byte[] 缓冲池。借出的缓冲用完后还回池中复用,避免频繁分配内存。
 * 池中缓冲的总字节数不超过构造时给出的上限,超出时先丢弃最久未用的缓冲。
 */
public class ByteArrayPool {

	/** 按最近使用顺序排列的缓冲 */
	private final List<byte[]> mBuffersByLastUse = new LinkedList<byte[]>();

	/** 按大小排列的缓冲 */
	private final List<byte[]> mBuffersBySize = new ArrayList<byte[]>(64);

	private int mCurrentSize = 0;

	private final int mSizeLimit;

	/**
	 * Orders buffers by length only, which keeps the size list ascending.
	 */
	protected static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
		@Override
		public int compare(byte[] lhs, byte[] rhs) {
			return lhs.length - rhs.length;
		}
	};

	/**
	 * @param sizeLimit 池中缓冲的最大总字节数
	 */
	public ByteArrayPool(int sizeLimit) {
		mSizeLimit = sizeLimit;
	}

	/**
	 * 借出一个长度不小于 len 的缓冲;池中没有合适的就新建一个
	 */
	public synchronized byte[] getBuffer(int len) {
		// Because the size list is ascending, the first match is the smallest pooled buffer that
		// is long enough. A request for 100 with pooled lengths 64, 128 and 512 gets the 128, so
		// callers may receive a buffer longer than they asked for.
		for (int i = 0; i < mBuffersBySize.size(); i++) {
			byte[] buf = mBuffersBySize.get(i);
			if (buf.length >= len) {
				mCurrentSize -= buf.length;
				mBuffersBySize.remove(i);
				mBuffersByLastUse.remove(buf);
				return buf;
			}
		}
		// A fresh array does not count against the limit until it is returned.
		return new byte[len];
	}

	/**
	 * 归还缓冲;null 或超过上限的缓冲直接丢弃
	 */
	public synchronized void returnBuffer(byte[] buf) {
		if (buf == null || buf.length > mSizeLimit) {
			return;
		}
		mBuffersByLastUse.add(buf);
		int pos = Collections.binarySearch(mBuffersBySize, buf, BUF_COMPARATOR);
		if (pos < 0) {
			// binarySearch gives -(insertion point) - 1 when no equal length exists, so -3 becomes
			// index 2. When a match exists, the new buffer goes beside the equal one.
			pos = -pos - 1;
		}
		mBuffersBySize.add(pos, buf);
		mCurrentSize += buf.length;
		trim();
	}

	private synchronized void trim() {
		while (mCurrentSize > mSizeLimit) {
			// Evicts the least recently returned buffer first and repeats until the total fits the
			// limit.
			byte[] buf = mBuffersByLastUse.remove(0);
			mBuffersBySize.remove(buf);
			mCurrentSize -= buf.length;
		}
	}
}
