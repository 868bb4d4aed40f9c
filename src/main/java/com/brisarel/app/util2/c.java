/*
 * Wraps a delegate sink so IOExceptions from e, flush and close go to callback t instead of to the
 * caller, each one marking u.
 */
package com.brisarel.app.util2;

import com.brisarel.app.cb.r;
import com.brisarel.app.io.h0;
import com.brisarel.app.io.l;

import java.io.EOFException;
import java.io.IOException;

public final class c extends l {
  public final com.brisarel.app.ob.l<IOException, r> t;
  /**
   * Once true it never resets; later e calls skip the source bytes so the caller's buffer is still
   * consumed, while flush and close still try the delegate.
   */
  public boolean u;

  public c(h0 delegate, com.brisarel.app.ob.l<? super IOException, r> onError) {
    super(delegate);
    this.t = (com.brisarel.app.ob.l<IOException, r>) onError;
  }

  // 出错后不再写入，直接跳过数据
  @Override
  public void e(com.brisarel.app.yc.c source, long byteCount) throws EOFException {
    if (this.u) {
      source.skip(byteCount);
    } else {
      try {
        super.e(source, byteCount);
      } catch (IOException e) {
        u = true;
        this.t.invoke(e);
      }
    }
  }

  @Override
  public void flush() {
    try {
      super.flush();
    } catch (IOException e) {
      this.u = true;
      this.t.invoke(e);
    }
  }

  @Override
  public void close() {
    try {
      super.close();
    } catch (IOException e) {
      this.u = true;
      this.t.invoke(e);
    }
  }
}
