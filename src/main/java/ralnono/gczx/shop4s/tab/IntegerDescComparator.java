/*
 * Orders integers from largest to smallest: compare(3, 5) returns 1, so 5 sorts before 3, and
 * equal values return 0. The held activity is not used.
 */
package ralnono.gczx.shop4s.tab;

import java.util.Comparator;

/** 
 * @describe 降序排列
 */
class IntegerDescComparator implements Comparator<Integer> {
	final CarHallAutoYearListNewActivity activity;
	
	IntegerDescComparator(CarHallAutoYearListNewActivity activity) {
		this.activity = activity;
	}

	@Override
    public int compare(Integer left, Integer right) {
        return left < right ? 1 : (left > right ? -1 : 0);  
    } 
}
