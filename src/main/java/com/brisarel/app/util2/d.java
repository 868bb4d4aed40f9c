/*
 * Implements the l1.a store on top of an l1.b instance built in the constructor. Each key passes
 * through e() before the lookup, snapshots are wrapped in c and editors in b, and both wrappers
 * use index 0 for metadata and 1 for data.
 */
package com.brisarel.app.util2;

import com.brisarel.app.coroutine.h0;
import com.brisarel.app.io.a0;
import com.brisarel.app.io.f;
import com.brisarel.app.io.j;

import java.io.IOException;

public final class d implements com.brisarel.app.l1.a {
  public static final a e = new a(null);

  public final long a;

  public final a0 b;

  public final j c;

  public final com.brisarel.app.l1.b d;

  public d(long maxSize, a0 directory, j fileSystem, h0 dispatcher) {
    this.a = maxSize;
    this.b = directory;
    this.c = fileSystem;
    // a, b and c are assigned first because this call reads them back through getFileSystem(), c()
    // and d().
    this.d = new com.brisarel.app.l1.b(getFileSystem(), c(), dispatcher, d(), 1, 2);
  }

  public a0 c() {
    return this.b;
  }

  public long d() {
    return this.a;
  }

  @Override
  public com.brisarel.app.l1.a.c b(String key) throws IOException {
    com.brisarel.app.l1.b.d snapshot = this.d.O(this.e(key));
    // Null when the store has no snapshot for the key; a() likewise returns null when no editor is
    // given.
    return snapshot != null ? new d.c(snapshot) : null;
  }

  @Override
  public com.brisarel.app.l1.a.b a(String key) throws IOException {
    com.brisarel.app.l1.b.b_2 editor = this.d.x(this.e(key));
    return editor != null ? new d.b(editor) : null;
  }

  @Override
  public j getFileSystem() {
    return this.c;
  }

  /**
   * Both b() and a() pass keys through here, so reads and writes see keys in the same transformed
   * form.
   */
  public final String e(String key) {
    return f.v.d(key).H().s();
  }

  public static final class c implements com.brisarel.app.l1.a.c {
    public final com.brisarel.app.l1.b.d n;

    public c(com.brisarel.app.l1.b.d snapshot) {
      this.n = snapshot;
    }

    @Override
    public a0 getMetadata() {
      return this.n.d(0);
    }

    @Override
    public a0 getData() {
      return this.n.d(1);
    }

    @Override
    public d.b K() throws IOException {
      com.brisarel.app.l1.b.b_2 editor = this.n.a();
      return editor != null ? new d.b(editor) : null;
    }

    @Override
    public void close() throws IOException {
      this.n.close();
    }
  }

  public static final class b implements com.brisarel.app.l1.a.b {
    public final com.brisarel.app.l1.b.b_2 a;

    public b(com.brisarel.app.l1.b.b_2 editor) {
      this.a = editor;
    }

    @Override
    public a0 getMetadata() throws IOException {
      return this.a.f(0);
    }

    @Override
    public a0 getData() throws IOException {
      return this.a.f(1);
    }

    @Override
    public d.c a() throws IOException {
      com.brisarel.app.l1.b.d snapshot = this.a.c();
      return snapshot != null ? new d.c(snapshot) : null;
    }

    @Override
    public void abort() throws IOException {
      this.a.a();
    }
  }

  /**
   * The marker-taking constructor ignores its argument and chains to the no-argument one; field e
   * holds the single shared instance.
   */
  public static final class a {
    public a(com.brisarel.app.pb.f marker) {
      this();
    }

    public a() {
    }
  }
}
