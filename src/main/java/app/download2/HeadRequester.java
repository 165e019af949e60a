/*
 * Sends a synchronous HEAD request through the shared OkHttpClient and wraps the response with its
 * Call in a TaskStore. A missing client or a null response is raised as an IOException, as are
 * network errors from execute.
 */
package app.download2;

import app.core.AppContext;
import app.helper.Constants;
import app.download.task.HttpHeader;
import app.download5.AppHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/* Executes a HEAD request with the given headers */
public final class HeadRequester {

    public final TaskStore executeHead(String url, List list) throws IOException {
        OkHttpClient client = AppContext.getHttpClient();
        if (client == null) {
            throw new IOException(
                "can't get httpClient");
        }
        
        Request.Builder builder = (new Request.Builder()).url(
            url).head();
        
        if (list != null && list.size() > 0) {
            
            Iterator iterator = list.iterator();
                
            while (iterator.hasNext()) {
                
                HttpHeader hheader = (HttpHeader)iterator.next();
                
                // Header values pass through Constants.encode before they are added; addHeader
                // keeps repeated names as separate headers.
                builder.addHeader(hheader.name, Constants.encode(hheader.value));
                
            }
                
        }
        
        Call call = client.newCall(builder.build());
        
        Response response = call.execute();
        
        if (response == null) {
            
            throw new IOException(
                "can't get response");
            
        }
        
        // With flag 2097152 the response is closed before it is wrapped, so only its status line
        // and headers remain readable.
        if (AppHelper.hasFlag(2097152)) {
            response.close();
        }
        return new TaskStore(this, response, call);
    }

}
