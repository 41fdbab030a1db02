package app

// The types of ConsumerConfig's fields; nothing reads or writes those fields, so the types carry no members.
class Cancellable { interface Handle }
class Callbacks { interface Listener }
class ResultReceiver { interface Source }
class Results { interface Holder }
class ParcelableVolumeInfo { interface Connection }
