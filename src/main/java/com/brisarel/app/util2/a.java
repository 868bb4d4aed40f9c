/*
 * Declares a key-based disk store: b(key) opens a readable entry c and a(key) a writable entry b,
 * each exposing metadata and data paths, and c.K() and b.a() turn one kind into the other. a_2
 * builds the store as a d from a directory and size settings.
 */
package com.brisarel.app.util2;

import android.os.StatFs;

import com.brisarel.app.coroutine.b1;
import com.brisarel.app.coroutine.h0;
import com.brisarel.app.vb.k;
import com.brisarel.app.io.a0;
import com.brisarel.app.io.j;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public interface a {
  c b(String key) throws IOException;

  b a(String key) throws IOException;

  j getFileSystem();

  interface c extends Closeable {
    a0 getData();

    a0 getMetadata();

    b K() throws IOException;
  }

  interface b {
    a0 getData() throws IOException;

    a0 getMetadata() throws IOException;

    c a() throws IOException;

    void abort() throws IOException;
  }

  final class a_2 {
    public j b = j.b;
    public double c = 0.02;

    public long d = 10485760L;
    public long e = 262144000L;
    public long f;
    public h0 g = b1.b();

    public a0 a_4;

    public final a_2 c(File directory) {
      return this.b(a0.a.d(a0.t, directory, false, 1, null));
    }

    public final a_2 b(a0 directory) {
      this.a_4 = directory;
      return this;
    }

    /**
     * Needs a directory from c(File) or b(a0) first, otherwise it throws IllegalStateException.
     */
    public final a a() {
      a0 directory = this.a_4;
      if (directory == null) {
        throw new IllegalStateException("directory == null".toString());
      } else {
        long maxSize;
        // Example: with c at 0.02 and a 100,000,000,000-byte volume, 2,000,000,000 is passed to
        // k.o with d and e; c at 0 or below uses f, default 0, as is.
        if (this.c > 0.0) {
          // 按磁盘总容量的比例计算，失败时退回最小值
          try {
            File file = directory.toFile();
            // mkdir makes sure the directory exists so StatFs can read its volume.
            file.mkdir();
            String path = file.getAbsolutePath();
            StatFs stat = new StatFs(path);
            maxSize = k.o((long) (this.c * stat.getBlockCountLong() * stat.getBlockSizeLong()), this.d, this.e);
          } catch (Exception ex) {
            maxSize = this.d;
          }
        } else {
          maxSize = this.f;
        }

        return new d(maxSize, directory, this.b, this.g);
      }
    }
  }
}
