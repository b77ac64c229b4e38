/*
 * The answer of PersonService.getPersonInfo, parsed by Gson into nested parts: the card, a Count,
 * and a Person holding the basic and contact details. Any part missing from the JSON stays null.
 */
package com.cydetia.mobile.esn.model.personInfo;

/** A person's whole profile. */
public class MPersonComplete {

	private MPersonCard card;
	private Count count;
	private Person person;

	public MPersonCard getCard() {
		return card;
	}

	public Count getCount() {
		return count;
	}

	public Person getPerson() {
		return person;
	}

	public static class Count {

		private Integer filledCol;

		public Integer getFilledCol() {
			return filledCol;
		}
	}

	public static class Person {

		private MPersonBasic personBasic;
		private MPersonConn personConn;

		public MPersonBasic getPersonBasic() {
			return personBasic;
		}

		public MPersonConn getPersonConn() {
			return personConn;
		}
	}
}
