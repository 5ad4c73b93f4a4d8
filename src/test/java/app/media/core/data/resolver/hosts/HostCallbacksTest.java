/*
 * Gives each host callback an answer shaped like its host's page or API, then checks the sources
 * it reports to a SearchHelper.ResultListener. The listener turns the report into one string in
 * got. It holds the multiple flag first, then for each source its server name, quality and url
 * joined by '|'. A failure becomes "error". check calls onResponse directly and reads got right
 * after, so a callback passes only if it reports before onResponse returns. The tests are grouped
 * by the shape of the answer: source tags, player setup scripts, JSON lists, packed scripts, page
 * markup and Base64 attributes.
 */
package app.media.core.data.resolver.hosts;

import static org.junit.Assert.assertEquals;

import app.media.core.data.resolver.model.VideoSource;
import app.search.SearchHelper;
import f.c.c.e_2;
import java.io.IOException;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each host callback fed an answer of its host's form, grouped by the shape of the answer. */
@RunWith(RobolectricTestRunner.class)
public class HostCallbacksTest {

    /**
     * Shared by every check in a test; null means the callback has not reported anything since the
     * last reset.
     */
    private String got;

    private final SearchHelper.ResultListener listener = new SearchHelper.ResultListener() {
        @Override
        public void onTaskCompleted(ArrayList<VideoSource> sources, boolean multiple) {
            // Two sources give, for example, "true Sendvid|720p|a Sendvid|480p|b": the flag, then
            // one space-separated group per source, in list order.
            StringBuilder b = new StringBuilder(String.valueOf(multiple));
            for (VideoSource s : sources) {
                b.append(' ').append(s.serverName).append('|').append(s.quality).append('|').append(s.url);
            }
            got = b.toString();
        }

        @Override
        public void onError() {
            got = "error";
        }
    };

    /**
     * Resets got first, so a callback that reports nothing leaves null and fails the assertion
     * instead of reusing an earlier result.
     */
    private void check(String expected, e_2.StringRequestListener callback, String answer) {
        got = null;
        callback.onResponse(answer);
        assertEquals(expected, got);
    }

    @Test
    public void sourceTags() {
        // The label "720" must come out as "720p". Both double-quoted and single-quoted attributes
        // are read, and two sources set multiple to true.
        check("true Sendvid|720p|https://s.example/a.mp4 Sendvid|480p|https://s.example/b.mp4", new SendvidCallback(listener),
                "<video><source src=\"https://s.example/a.mp4\" type=\"video/mp4\" label=\"720\">"
                        + "<source src='https://s.example/b.mp4' label='480'></video>");
    }

    @Test
    public void playerSetups() {
        // The protocol-relative "//cdn..." file gets "https:" in front. With no label the quality
        // is "HQ", and the image field is ignored.
        check("false Mp4Upload|HQ|https://cdn.example/v.mp4", new Mp4UploadCallback(listener),
                "<script>jwplayer('v').setup({file: \"//cdn.example/v.mp4\", image: \"x.jpg\"});</script>");
        // Only the first entry of the sources array, the m3u8, is reported, and multiple stays
        // false.
        check("false Videobin|HQ|https://vb.example/master.m3u8", new VideobinCallback(listener),
                "var player = new Clappr.Player({sources: [\"https://vb.example/master.m3u8\",\"https://vb.example/v.mp4\"]});");
    }

    @Test
    public void jsonApiListsWithQualities() {
        // The escaped slashes "\/" must come out as plain slashes. Each label is kept as given,
        // and the entries keep their answer order.
        check("true Fembed|360p|https://fvs.example/v/360.mp4 Fembed|720p|https://fvs.example/v/720.mp4", new FembedCallback(listener),
                "{\"success\":true,\"data\":[{\"file\":\"https:\\/\\/fvs.example\\/v\\/360.mp4\",\"label\":\"360p\",\"type\":\"mp4\"},"
                        + "{\"file\":\"https:\\/\\/fvs.example\\/v\\/720.mp4\",\"label\":\"720p\",\"type\":\"mp4\"}]}");
        // The quality is taken from each key's suffix: url240 gives 240p and url720 gives 720p.
        check("true VK|240p|https://vk.example/240.mp4 VK|720p|https://vk.example/720.mp4", new VkCallback(listener),
                "var playerParams = {\"params\":[{\"url240\":\"https:\\/\\/vk.example\\/240.mp4\",\"url720\":\"https:\\/\\/vk.example\\/720.mp4\"}]};");
    }

    @Test
    public void packedScript() {
        // The callback must unpack the eval(...) script before it can find the file and label. The
        // expected source shows the result: label 720p, not the default HQ.
        check("false Mp4Upload|720p|https://cdn.example/video.mp4", new Mp4UploadCallback(listener),
                "<script>eval(function(p,a,c,k,e,d){while(c--)if(k[c])p=p.replace(new RegExp('\\\\b'+c.toString(a)+'\\\\b','g'),k[c]);"
                        + "return p}('0.1({2:\"3://4.5/6.7\",8:\"9\"})',10,10,"
                        + "'player|setup|file|https|cdn|example|video|mp4|label|720p'.split('|'),0,{}))</script>");
    }

    @Test
    public void linksInPageMarkup() {
        // The url is read from the og:video:secure_url meta tag, with "&amp;" turned back into
        // "&".
        check("false Streamable|HQ|https://cdn.example/v.mp4?token=1&e=2", new StreamableCallback(listener),
                "<meta property=\"og:video:secure_url\" content=\"https://cdn.example/v.mp4?token=1&amp;e=2\">");
        // The url is the text inside the videolink div, with "https:" added in front and "&amp;"
        // unescaped.
        check("false Streamtape|HQ|https://st.example/get_video?id=1&token=x", new StreamtapeCallback(listener),
                "<div id=\"videolink\" style=\"display:none;\">//st.example/get_video?id=1&amp;token=x</div>");
        check("false Mediafire|HQ|https://download1.example/f/movie.mp4", new MediafireCallback(listener),
                "<a class=\"input popsok\" aria-label=\"Download file\" href=\"https://download1.example/f/movie.mp4\" id=\"downloadButton\">");
    }

    @Test
    public void base64Stream() {
        // The data-stream attribute is Base64-decoded to give the url.
        check("false Vivo|HQ|https://vivo.example/v.mp4", new VivoCallback(listener),
                "<div class=\"stream-content\" data-stream=\"aHR0cHM6Ly92aXZvLmV4YW1wbGUvdi5tcDQ=\"></div>");
    }

    @Test
    public void noVideoOrAFailedRequestIsAnError() {
        // A page with no video must end in onError, not in onTaskCompleted with an empty list.
        check("error", new SendvidCallback(listener), "<html><body>File was deleted</body></html>");
        got = null;
        // A failed request goes through onError(Exception) and must still reach the listener's
        // onError.
        new Mp4UploadCallback(listener).onError(new IOException("HTTP 404"));
        assertEquals("error", got);
    }
}
