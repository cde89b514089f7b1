/*
 * Byte array output stream whose backing array is borrowed from a ByteArrayPool. The array is
 * given back to the pool when it is replaced by a larger one or when the stream is closed.
 */
package com.brinotor.http.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 从 {@link ByteArrayPool} 借用内部缓冲的 ByteArrayOutputStream,关闭或扩容时把旧缓冲还回池中。
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {

	private static final int DEFAULT_SIZE = 256;

	private final ByteArrayPool mPool;

	public PoolingByteArrayOutputStream(ByteArrayPool pool) {
		this(pool, DEFAULT_SIZE);
	}

	/**
	 * @param size 预计的数据长度;未知(小于等于0)时用默认大小
	 */
	public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
		mPool = pool;
		// Asks for at least 256 bytes, so a size of 100 or -1 still gets a 256-byte buffer, or a
		// longer pooled one.
		buf = mPool.getBuffer(Math.max(size, DEFAULT_SIZE));
	}

	@Override
	public void close() throws IOException {
		mPool.returnBuffer(buf);
		buf = null;
		super.close();
	}

	@Override
	public void finalize() {
		mPool.returnBuffer(buf);
	}

	/**
	 * 保证还能写入 i 个字节,不够时换一个更大的缓冲
	 */
	private void expand(int i) {
		if (count + i <= buf.length) {
			return;
		}
		// Requests twice the needed length. With 256 bytes written and 10 more coming, it asks the
		// pool for 532, copies the 256 written bytes, and then returns the old buffer to the pool.
		byte[] newbuf = mPool.getBuffer((count + i) * 2);
		System.arraycopy(buf, 0, newbuf, 0, count);
		mPool.returnBuffer(buf);
		buf = newbuf;
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {
		expand(len);
		super.write(buffer, offset, len);
	}

	@Override
	public synchronized void write(int oneByte) {
		expand(1);
		super.write(oneByte);
	}
}
