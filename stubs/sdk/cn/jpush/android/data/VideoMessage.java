// Stand-in for the push SDK's video message (cn.jpush.android.data.VideoMessage, not in the first commit):
// source = 1 plays videoUrl, else streamUrl; hint is shown when set, text is the offer text.
package cn.jpush.android.data;

public class VideoMessage extends PageMessage {
	public int source;
	public String videoUrl;
	public String streamUrl;
	public String hint;
	public String text;
}
