/*
 * Adapts a segmented Buffer to a java.io.OutputStream. write drains byteCount bytes from the front
 * of the source one head segment at a time, copying each segment's readable range [pos, limit)
 * into the stream and shrinking the buffer's size to match. Fully drained segments are popped off
 * the buffer and given to SegmentPool.recycle. The Timeout is checked before each chunk, while
 * flush and close pass straight through to the wrapped stream.
 */
package com.brisarel.app.io;

import com.brisarel.app.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;

/** A {@link Sink} backed by an {@link OutputStream}. */
public final class OutputStreamSink implements Sink {
  public final OutputStream out;
  public final Timeout timeout;

  public OutputStreamSink(OutputStream out, Timeout timeout) {
    Intrinsics.checkNotNullParameter(out, "out");
    Intrinsics.checkNotNullParameter(timeout, "timeout");
    this.out = out;
    this.timeout = timeout;
  }


  @Override public void close() throws IOException {
    out.close();
  }


  @Override public void write(Buffer source, long byteCount) throws IOException {
    Intrinsics.checkNotNullParameter(source, "source");
    Util.checkOffsetAndCount(source.size(), 0L, byteCount);
    while (byteCount > 0) {
      timeout.throwIfReached();
      Segment head = source.head;
      Intrinsics.checkNotNull(head);
      // At most one segment's readable bytes are copied per pass, so the int cast is safe.
      // Example: head holds pos 0 to limit 100 and byteCount is 250, so 100 bytes go now and the
      // remaining 150 come from the following segments.
      int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
      out.write(head.data, head.pos, toCopy);

      head.pos += toCopy;
      byteCount -= toCopy;
      // The size is updated per chunk, so if a later write or the timeout check throws, the source
      // still matches the bytes already sent.
      source.setSize(source.size() - toCopy);

      // Only a fully read segment is unlinked; a partly read head stays in place with its pos
      // advanced for the next write.
      if (head.pos == head.limit) {
        source.head = head.pop();
        SegmentPool.recycle(head);
      }
    }
  }


  @Override public void flush() throws IOException {
    out.flush();
  }


  @Override public Timeout timeout() {
    return timeout;
  }


  @Override public String toString() {
    return "sink(" + out + ")";
  }
}
