package listtype

/** Mode of the dictionary edit list: choosing visible dictionaries, or moving them. */
sealed class ListType

data object SelectType : ListType()

data object MoveType : ListType()
