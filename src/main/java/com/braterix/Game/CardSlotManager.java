/*
 * Holds the seven card slots, three for the board and two each for the two players, as child nodes
 * of a 480x800 node. It passes Init, shuffle and skin-change calls on to them.
 */
package com.braterix.Game;

import com.ace.Framework.Node_Base;

public class CardSlotManager extends Node_Base{
	
	public BadakSortSlot m_BadakSortSlot = new BadakSortSlot();
	public BadakClosedSlot m_BadakClosedSlot = new BadakClosedSlot();
	public BadakOpenedSlot m_BadakOpenedSlot = new BadakOpenedSlot();
	
	/**
	 * Index 0 is given to the Com slots and 1 to the User slots.
	 */
	public UserOpenedSlot m_ComOpenedSlot = new UserOpenedSlot(0);
	public UserClosedSlot m_ComClosedSlot = new UserClosedSlot(0);
	public UserOpenedSlot m_UserOpenedSlot = new UserOpenedSlot(1);
	public UserClosedSlot m_UserClosedSlot = new UserClosedSlot(1);
	

	public CardSlotManager(){
		
		setContentSize(480,800);
		
		AddChild(this, m_BadakClosedSlot);
		AddChild(this, m_BadakSortSlot);
		AddChild(this, m_BadakOpenedSlot);
		
		AddChild(this, m_ComOpenedSlot);
		AddChild(this, m_ComClosedSlot);

		AddChild(this, m_UserOpenedSlot);
		AddChild(this, m_UserClosedSlot);
	}
	
	
	
	/**
	 * m_BadakSortSlot gets no Init call here.
	 */
	public void Init(){
		
		m_BadakClosedSlot.Init();
		m_BadakOpenedSlot.Init();
		
		m_ComOpenedSlot.Init();
		m_ComClosedSlot.Init();

		m_UserOpenedSlot.Init();
		m_UserClosedSlot.Init();
	}

	public void CardShuffle(){
		// The closed board slot shuffles using the sort slot passed as an argument.
		m_BadakClosedSlot.ShuffleCard(m_BadakSortSlot);
	}
	
	public void fn_카드스킨변경(){
		m_BadakClosedSlot.fn_카드스킨변경();
	}

}
