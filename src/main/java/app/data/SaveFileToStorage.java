/*
 * Copies the content behind a Uri into a newly created attachment file and returns the source's
 * display name paired with the file's Uri. The extension comes from the Uri's MIME type, bytes are
 * read from the network for http or https URIs and through the ContentResolver otherwise, and the
 * name is looked up only after a successful copy. On failure the created file is deleted and the
 * error propagates.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.util.AppUtils;

public final class SaveFileToStorage extends kotlin.coroutines.jvm.internal.SuspendLambda implements sf.p_2<Object, Object, Object> {

  /**
   * The CoroutineScope receiver, set by create before invokeSuspend runs.
   */
  public Object scope;
  public final Context $context;
  public final String $baseName;
  public final String $subDirectory;
  public final Uri $uri;

  public SaveFileToStorage(Context context, Uri uri, String str, String str2, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.$context = context;
    this.$uri = uri;
    this.$baseName = str;
    this.$subDirectory = str2;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    SaveFileToStorage saveFileToStorage = new SaveFileToStorage(this.$context, this.$uri, this.$baseName, this.$subDirectory, continuation);
    saveFileToStorage.scope = obj;
    return saveFileToStorage;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SaveFileToStorage) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      // The body has no suspension point, so it finishes or throws in one call.
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      tc.l_2.a0(obj);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
      String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(AppUtils.getMimeType(this.$context, this.$uri));
      // The file is created before reading starts so that the failure path below can delete it; a
      // null extension from an unknown MIME type is passed on unchanged.
      final File createAttachmentFile = AppUtils.createAttachmentFile(this.$context, this.$baseName, extensionFromMimeType, this.$subDirectory);
      Object failure;
      try {
        InputStream openInputStream = (zf.p_2.b0(this.$uri.getScheme(), "http") || zf.p_2.b0(this.$uri.getScheme(), "https")) ? FirebasePerfUrlConnection.openStream(new URL(this.$uri.toString())) : this.$context.getApplicationContext().getContentResolver().openInputStream(this.$uri);
        if (openInputStream != null) {
          InputStream inputStream = openInputStream;
          try {
            FileOutputStream fileOutputStream = new FileOutputStream(createAttachmentFile);
            try {
              hf.z_2.v(inputStream, fileOutputStream);
            } catch (Throwable th) {
              try {
                throw th;
              } finally {
                if_.a_2.n(fileOutputStream, th);
              }
            }
            if_.a_2.n(fileOutputStream, null);
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              if_.a_2.n(openInputStream, th);
            }
          }
          if_.a_2.n(openInputStream, null);
          failure = createAttachmentFile;
        } else {
          // A null stream is turned into an IOException so it takes the same failure path as a
          // read error.
          throw new IOException("openInputStream returned null as result!");
        }
      } catch (Throwable th) {
        failure = tc.l_2.j(th);
      }
      if (!(failure instanceof kotlin.Result.Failure)) {
        String displayName = null;
        // Only the _display_name column is requested; a null cursor or an empty result leaves
        // displayName null.
        Cursor query = this.$context.getApplicationContext().getContentResolver().query(this.$uri, new String[]{"_display_name"}, null, null, null);
        if (query != null) {
          try {
            if (query.moveToFirst()) {
              displayName = query.getString(0);
            }
          } catch (Throwable th2) {
            try {
              throw th2;
            } finally {
              if_.a_2.n(query, th2);
            }
          }
        }
        if_.a_2.n(query, null);
        String str = displayName;
        // Falls back to the stored file's name, then to an empty string.
        if (str == null && (str = createAttachmentFile.getName()) == null) {
          str = "";
        }
        Uri fromFile = Uri.fromFile(createAttachmentFile);
        return new kotlin.Pair(str, fromFile);
      }
      // Deletes the partly written or empty file before the error is thrown.
      createAttachmentFile.delete();
      Throwable exception = gf.i_2.a(failure);
      if (exception == null) {
        exception = new Exception("unknown error occurred while storing a file internally");
      }
      throw exception;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Rethrows any throwable unchanged without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Works because the cast to T is erased and never checked at runtime; the RuntimeException
    // return type exists so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
