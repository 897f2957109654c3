// Stand-in for the push SDK's obfuscated video message (cn.jpush.android.a.b, not in the first commit):
// a = 1 plays R, else V; S is the hint (shown when set), T the offer text.
package cn.jpush.android.a;

public class b extends d {
	public int a;
	public String R;
	public String V;
	public String S;
	public String T;
}
