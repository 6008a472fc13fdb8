/*
 * Immutable row model for one ranking entry. from copies the nick and the already-set rating score
 * out of a RankingResponse, so the rating must be set before the call, as transformRankingScore
 * does. getItemType picks the row_ranking layout.
 */
package com.belvotia.teenstweens.viewmodel;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.api.RankingResponse;

public class RowRankingVM implements TypeMarker {

	private final String mNick;
	private final float mRating;

	public RowRankingVM(String nick, float rating) {
		mNick = nick;
		mRating = rating;
	}

	public static RowRankingVM from(RankingResponse rankingResponse) {
		return new RowRankingVM(rankingResponse.getNick(), rankingResponse.getRatingScore());
	}

	public String getNick() {
		return mNick;
	}

	public float getRating() {
		return mRating;
	}

	@Override
	public int getItemType() {
		return R.layout.row_ranking;
	}
}
