/*
 * Game lengths are stored by name in settings and in score records and read back with valueOf, so
 * renaming a constant breaks stored data. count is the number of questions LoadTask takes for a
 * game.
 */
package au.com.elnenix.trvmulti.app.model;

// Game lengths, in the order of the seek positions in OptionsActivity.
public enum CountType
{
	SHORT(0, 10, "S"), LONG(1, 20, "L"), MARATHON(2, 30, "M");
	
	private final int index;
	private final int count;
	private final String code;
	
	CountType(int index, int count, String code)
	{
		this.index = index;
		this.count = count;
		this.code = code;
	}
	
	public int getIndex() {return index;}
	public int getCount() {return count;}
	public String getCode() {return code;}
}
